/*
 * Fluent builder that wraps one MutableComponent. The color and append calls change it in place,
 * and three optional steps are recorded for build: a whole-text color flow, flow-mark processing
 * and a list bullet. build applies them in that order with a single timestamp, so a marked span
 * inside flowed text is repainted by its mark and the bullet is added after both. The nested Flow
 * record maps a character index and the clock to a color blended between palette entries.
 * styledChars, paint and copy split text into styled code points and put it back together.
 */
package org.calnono.chapterofyuusha3.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/**
 * 链式富文本构建器：颜色、拼接、列表项，以及按字符计算的动态渐变色。
 * <p>
 * 动态效果（spectrumGradient / colorFlow / oceanFlow / forestFlow）在 {@link #build()} 时按
 * {@code System.currentTimeMillis()} 逐字符计算颜色；Tooltip 每帧重建，所以颜色会流动。
 * 各方法中的 float 参数是相位偏移（一个周期的比例，0~1），long 参数是一个周期的毫秒数。
 * <p>
 * 流动标记语法（{@link #processFlowMarkedText()}）：
 * <pre>
 *   &lt;flow&gt;文本&lt;/flow&gt;                    七彩流动（同 spectrumGradient）
 *   &lt;flow:ocean&gt;文本&lt;/flow&gt;              海洋色流动（同 oceanFlow）
 *   &lt;flow:forest&gt;文本&lt;/flow&gt;             森林色流动（同 forestFlow）
 *   &lt;flow:FF0000,00FF00,#0000FF&gt;文本&lt;/flow&gt; 指定颜色（十六进制 RGB，逗号分隔）流动
 * </pre>
 * 标记可跨越多个带样式的片段（例如出现在翻译文本里）；标记本身会被移除，标记内的字符保留原有格式、只替换颜色，
 * 标记外的文本保持不变。没有完整标记时不做任何修改。
 */
public class TextBuilder {
    /** 七彩色板：相邻颜色线性插值即为色相环 */
    private static final int[] SPECTRUM = {0xFF5555, 0xFFFF55, 0x55FF55, 0x55FFFF, 0x5555FF, 0xFF55FF};
    /**
     * Ocean and forest palettes, used by oceanFlow and forestFlow and by the ocean and forest
     * marks. Because colorAt wraps, the last color blends back into the first.
     */
    private static final int[] OCEAN = {0x0077BE, 0x00B4D8, 0x90E0EF, 0x48CAE4, 0x0096C7};
    private static final int[] FOREST = {0x228B22, 0x32CD32, 0x9ACD32, 0x6B8E23, 0x2E8B57};
    /**
     * Time in milliseconds to pass once through a palette: 3 s for spectrum and 2 s for the other
     * flows.
     */
    private static final long SPECTRUM_PERIOD = 3000L;
    private static final long FLOW_PERIOD = 2000L;
    private static final int CORNFLOWER_BLUE = 0x6495ED;
    /**
     * Group 1 is the optional argument after the colon and group 2 is the marked text. The lazy
     * .*? ends each mark at the nearest </flow>, so in "<flow>a<flow>b</flow>" the painted text is
     * "a<flow>b". DOTALL lets a mark span line breaks.
     */
    private static final Pattern FLOW_MARK = Pattern.compile("<flow(?::([^>]*))?>(.*?)</flow>", Pattern.DOTALL);

    /**
     * Every chained call changes this same object. When no flow, marks or bullet are set, build
     * returns it directly, so later calls on the builder also change a component that was already
     * returned.
     */
    private final MutableComponent component;
    /**
     * Null means no whole-text flow. Each flow setter replaces the previous one, so the last call
     * wins.
     */
    private Flow flow;
    /**
     * Set only by asListItem; it is read only in build.
     */
    private boolean listItem;
    /**
     * Set only by processFlowMarkedText; mark tags stay as literal text unless this is set.
     */
    private boolean processMarks;

    private TextBuilder(MutableComponent component) {
        this.component = component;
    }

    public static TextBuilder of(String text) {
        return new TextBuilder(Component.m_237113_(text));
    }

    public static TextBuilder of(int number) {
        return of(String.valueOf(number));
    }

    public static TextBuilder of(Component component) {
        return new TextBuilder(component.m_6881_());
    }

    /**
     * 保留原有样式：Component 直接复制，其余 FormattedText 按片段转成带样式的文本
     */
    public static TextBuilder of(FormattedText text) {
        // A Component takes the path that uses m_6881_.
        if (text instanceof Component component) {
            return of(component);
        }
        MutableComponent root = Component.m_237119_();
        // Any other FormattedText is visited with an empty base style. Each style and text pair
        // becomes a literal child of an empty root, and returning Optional.empty() keeps the visit
        // going to the end.
        text.m_7451_((style, content) -> {
            root.m_7220_(Component.m_237113_(content).m_6270_(style));
            return Optional.empty();
        }, Style.f_131099_);
        return new TextBuilder(root);
    }

    /**
     * 可翻译文本；参数可以是尚未 build 的 TextBuilder，会先转换为 Component
     */
    public static TextBuilder translate(String key, Object... args) {
        // Builder arguments are built here, so their flows are colored for the time translate is
        // called, not for when the outer builder is built.
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            converted[i] = args[i] instanceof TextBuilder builder ? builder.build() : args[i];
        }
        return new TextBuilder(Component.m_237110_(key, converted));
    }

    // ---------- 颜色 ----------

    public TextBuilder gray() {
        return format(ChatFormatting.GRAY);
    }

    public TextBuilder darkGray() {
        return format(ChatFormatting.DARK_GRAY);
    }

    public TextBuilder red() {
        return format(ChatFormatting.RED);
    }

    public TextBuilder darkPurple() {
        return format(ChatFormatting.DARK_PURPLE);
    }

    public TextBuilder lightPurple() {
        return format(ChatFormatting.LIGHT_PURPLE);
    }

    public TextBuilder gold() {
        return format(ChatFormatting.GOLD);
    }

    public TextBuilder yellow() {
        return format(ChatFormatting.YELLOW);
    }

    public TextBuilder green() {
        return format(ChatFormatting.GREEN);
    }

    public TextBuilder white() {
        return format(ChatFormatting.WHITE);
    }

    public TextBuilder aqua() {
        return format(ChatFormatting.AQUA);
    }

    public TextBuilder darkAqua() {
        return format(ChatFormatting.DARK_AQUA);
    }

    public TextBuilder blue() {
        return format(ChatFormatting.BLUE);
    }

    /**
     * 矢车菊蓝（#6495ED），不在 ChatFormatting 中，用 RGB 颜色
     */
    public TextBuilder cornflowerBlue() {
        return color(CORNFLOWER_BLUE);
    }

    /**
     * Changes the wrapped component's own style in place and returns the same builder for
     * chaining.
     */
    private TextBuilder format(ChatFormatting formatting) {
        component.m_130940_(formatting);
        return this;
    }

    private TextBuilder color(int rgb) {
        // Only the color is replaced, through the existing style's m_131148_. For example,
        // cornflowerBlue gives #6495ED.
        component.m_130938_(style -> style.m_131148_(TextColor.m_131266_(rgb)));
        return this;
    }

    // ---------- 拼接（修改自身并返回自身） ----------

    public TextBuilder append(String text) {
        component.m_130946_(text);
        return this;
    }

    public TextBuilder append(Component text) {
        component.m_7220_(text);
        return this;
    }

    public TextBuilder append(TextBuilder text) {
        // The argument builder is built at this moment, with its flow, marks and bullet applied
        // for the current time.
        component.m_7220_(text.build());
        return this;
    }

    /**
     * 作为列表项显示：前面加一个灰色的 " • "（构建时添加，不受之后颜色调用影响）
     */
    public TextBuilder asListItem() {
        // Only sets a flag. In build the bullet becomes a separate gray sibling placed before the
        // result, so color calls made afterwards never reach it.
        listItem = true;
        return this;
    }

    // ---------- 动态颜色 ----------

    public TextBuilder spectrumGradient() {
        return spectrumGradient(0.0F);
    }

    public TextBuilder spectrumGradient(float phase) {
        flow = new Flow(SPECTRUM_PERIOD, phase, SPECTRUM);
        return this;
    }

    public TextBuilder colorFlow(int... colors) {
        return colorFlow(FLOW_PERIOD, 0.0F, colors);
    }

    public TextBuilder colorFlow(float phase, int... colors) {
        return colorFlow(FLOW_PERIOD, phase, colors);
    }

    /**
     * @param periodMs 颜色流过一个周期的毫秒数
     * @param phase    相位偏移（周期的比例）
     * @param colors   颜色（RGB 或 ARGB，透明度被忽略）
     */
    public TextBuilder colorFlow(long periodMs, float phase, int... colors) {
        // With zero colors any earlier flow is cleared rather than storing an empty palette,
        // because colorAt's modulo by colors.length would throw on zero. For example, colorFlow()
        // leaves the text without a flow.
        flow = colors.length == 0 ? null : new Flow(periodMs, phase, colors);
        return this;
    }

    public TextBuilder oceanFlow() {
        return colorFlow(FLOW_PERIOD, 0.0F, OCEAN);
    }

    public TextBuilder forestFlow() {
        return colorFlow(FLOW_PERIOD, 0.0F, FOREST);
    }

    /**
     * 在构建时处理文本中的流动标记（语法见类注释）；没有标记时原样返回
     */
    public TextBuilder processFlowMarkedText() {
        processMarks = true;
        return this;
    }

    public MutableComponent build() {
        // One timestamp for both steps keeps the whole-text flow and the marked flows in step with
        // each other.
        long now = System.currentTimeMillis();
        MutableComponent result = component;
        if (flow != null) {
            // The text is rebuilt as one literal child per code point under a fresh empty root.
            // Integer.MAX_VALUE is clamped to the character count inside paint.
            result = paint(styledChars(result), 0, Integer.MAX_VALUE, flow, now, Component.m_237119_());
        }
        if (processMarks) {
            // Marks are searched in the already painted text; the tags are still there as literal
            // characters, because painting changes only colors.
            result = applyFlowMarks(result, now);
        }
        if (listItem) {
            // Wraps whatever the earlier steps produced. For example, "Sword" becomes an empty
            // root whose children are a gray " • " and then "Sword".
            result = Component.m_237119_()
                    .m_7220_(Component.m_237113_(" • ").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(result);
        }
        return result;
    }

    // ---------- 内部实现 ----------

    /**
     * 一段颜色流动：period 毫秒走完整个色板，phase 为相位偏移
     */
    private record Flow(long period, float phase, int[] colors) {
        /**
         * Returns the color for character index out of length at time now; a later index lags
         * behind an earlier one, so the colors appear to travel toward the end of the text.
         */
        int colorAt(int index, int length, long now) {
            // spread is the phase step between neighbouring characters, 1/length but never more
            // than 1/8. For example, length 4 gives 0.125 and length 20 gives 0.05, so short text
            // never shows the whole palette at once.
            float spread = 1.0F / Math.max(length, 8);
            // Fraction of the period elapsed, plus phase, minus index·spread. A period below 1 is
            // treated as 1, which avoids dividing by zero.
            float position = (float) (now % Math.max(period, 1L)) / Math.max(period, 1L) + phase - index * spread;
            // Keeps only the fractional part, so a negative value wraps into [0, 1); for example,
            // -0.3 becomes 0.7.
            position -= (float) Math.floor(position);
            // Maps position onto palette slots. With SPECTRUM (6 colors), position 0.5 gives
            // scaled 3.0, so from is 3, to is 4 and t is 0. Position 0.95 gives 5.7, so from is 5,
            // to wraps to 0 and t is 0.7.
            float scaled = position * colors.length;
            int from = (int) scaled % colors.length;
            int to = (from + 1) % colors.length;
            return lerp(colors[from], colors[to], scaled - (int) scaled);
        }

        private static int lerp(int a, int b, float t) {
            // Each channel is blended on its own and rounded, and alpha bits are dropped. For
            // example, lerp(0xFF0000, 0x0000FF, 0.5) gives 127.5 for red and for blue, both
            // rounded to 128, which is 0x800080.
            int r = Math.round(((a >> 16) & 0xFF) * (1 - t) + ((b >> 16) & 0xFF) * t);
            int g = Math.round(((a >> 8) & 0xFF) * (1 - t) + ((b >> 8) & 0xFF) * t);
            int bl = Math.round((a & 0xFF) * (1 - t) + (b & 0xFF) * t);
            return (r << 16) | (g << 8) | bl;
        }
    }

    /**
     * 一个字符（码点）及其最终生效的样式
     */
    private record StyledChar(String text, Style style) {
    }

    /**
     * Visits with the empty base style, so each entry carries the style the visitor reports for
     * its piece. Splitting by code point keeps a surrogate pair together as one entry.
     */
    private static List<StyledChar> styledChars(FormattedText text) {
        List<StyledChar> chars = new ArrayList<>();
        text.m_7451_((style, content) -> {
            content.codePoints().forEach(cp -> chars.add(new StyledChar(new String(Character.toChars(cp)), style)));
            return Optional.empty();
        }, Style.f_131099_);
        return chars;
    }

    /**
     * 把 chars[from, to) 逐字符按 flow 上色后追加到 target
     */
    private static MutableComponent paint(List<StyledChar> chars, int from, int to, Flow flow, long now, MutableComponent target) {
        // length counts only the painted range, and the index restarts at 0 for each range. So
        // every marked span starts its own gradient, for example spread 1/8 for a 3-character mark
        // wherever it sits.
        int end = Math.min(to, chars.size());
        int length = end - from;
        for (int i = from; i < end; i++) {
            StyledChar c = chars.get(i);
            TextColor color = TextColor.m_131266_(flow.colorAt(i - from, length, now));
            // Each character becomes its own literal child, with its original style and only the
            // color replaced.
            target.m_7220_(Component.m_237113_(c.text()).m_6270_(c.style().m_131148_(color)));
        }
        return target;
    }

    /**
     * 原样追加 chars[from, to)，相同样式的相邻字符合并为一段
     */
    private static void copy(List<StyledChar> chars, int from, int to, MutableComponent target) {
        // Runs of equal style are merged so unmarked text does not become one child per character.
        // For example, gray "ab" followed by gold "c" gives two children. Here to is not clamped,
        // so callers must pass a valid end.
        int i = from;
        while (i < to) {
            Style style = chars.get(i).style();
            StringBuilder run = new StringBuilder();
            while (i < to && chars.get(i).style().equals(style)) {
                run.append(chars.get(i++).text());
            }
            target.m_7220_(Component.m_237113_(run.toString()).m_6270_(style));
        }
    }

    private static MutableComponent applyFlowMarks(MutableComponent text, long now) {
        List<StyledChar> chars = styledChars(text);
        StringBuilder plain = new StringBuilder();
        // 字符串下标 -> 字符序号（码点可能占两个 char）
        List<Integer> indexOf = new ArrayList<>();
        // indexOf maps each char offset in plain to the entry it belongs to; an entry two chars
        // long adds its index twice. For example, "a", then a two-char emoji, then "b" gives [0,
        // 1, 1, 2].
        for (int i = 0; i < chars.size(); i++) {
            for (int k = 0; k < chars.get(i).text().length(); k++) {
                indexOf.add(i);
            }
            plain.append(chars.get(i).text());
        }
        // Sentinel for the offset just past the end, so a match that ends at the end of the string
        // maps to chars.size().
        indexOf.add(chars.size());

        Matcher matcher = FLOW_MARK.matcher(plain);
        // With no complete mark, the same component object is returned unchanged.
        if (!matcher.find()) {
            return text;
        }
        MutableComponent result = Component.m_237119_();
        int done = 0;
        do {
            // Text between the previous mark and this one is copied unchanged. Only group 2's
            // characters are painted, and the <flow…> and </flow> tags are dropped because done
            // jumps past the whole match.
            copy(chars, done, indexOf.get(matcher.start()), result);
            Flow flow = markFlow(matcher.group(1));
            paint(chars, indexOf.get(matcher.start(2)), indexOf.get(matcher.end(2)), flow, now, result);
            done = indexOf.get(matcher.end());
        } while (matcher.find());
        // Copies whatever follows the last mark.
        copy(chars, done, chars.size(), result);
        return result;
    }

    /**
     * 解析标记参数：空 = 七彩，ocean / forest = 预设色板，否则为逗号分隔的十六进制颜色
     */
    private static Flow markFlow(String argument) {
        // The argument is null for a plain <flow> with no colon. A blank argument, as in "<flow:
        // >", also falls back to spectrum.
        if (argument == null || argument.isBlank()) {
            return new Flow(SPECTRUM_PERIOD, 0.0F, SPECTRUM);
        }
        String name = argument.trim();
        // Names are matched ignoring case, so "OCEAN" and "Forest" work too.
        if (name.equalsIgnoreCase("ocean")) {
            return new Flow(FLOW_PERIOD, 0.0F, OCEAN);
        }
        if (name.equalsIgnoreCase("forest")) {
            return new Flow(FLOW_PERIOD, 0.0F, FOREST);
        }
        List<Integer> colors = new ArrayList<>();
        for (String part : name.split(",")) {
            // Strips one leading # or 0x from each part. For example, "#FF0000, 00ff00,0xzz"
            // yields 0xFF0000 and 0x00FF00, and "zz" fails to parse and is skipped.
            String hex = part.trim().replaceFirst("^(#|0x)", "");
            try {
                // The mask keeps only the low 24 bits, so "7F00FF00" becomes 0x00FF00. Eight-digit
                // values above 7FFFFFFF exceed the int range and are skipped as invalid.
                colors.add(Integer.parseInt(hex, 16) & 0xFFFFFF);
            } catch (NumberFormatException ignored) {
                // 无效颜色跳过
            }
        }
        // If every part was invalid, the mark falls back to spectrum rather than to an empty
        // palette.
        if (colors.isEmpty()) {
            return new Flow(SPECTRUM_PERIOD, 0.0F, SPECTRUM);
        }
        // Custom palettes use the 2 s period and zero phase.
        return new Flow(FLOW_PERIOD, 0.0F, colors.stream().mapToInt(Integer::intValue).toArray());
    }
}
