// Stand-in for Minecraft 1.20.1: chat text with siblings and a style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> operator) {
        return m_6270_(operator.apply(style));
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return m_6270_(style.m_131157_(format));
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.siblings.addAll(siblings);
        return copy.m_6270_(style);
    }

    @Override
    public <T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style parent) {
        Style merged = style.m_131146_(parent);
        Optional<T> result = key == null ? consumer.m_7164_(merged, text) : visitTranslation(consumer, merged);
        for (int i = 0; result.isEmpty() && i < siblings.size(); i++) {
            result = siblings.get(i).m_7451_(consumer, merged);
        }
        return result;
    }

    private <T> Optional<T> visitTranslation(StyledContentConsumer<T> consumer, Style merged) {
        String format = Language.m_128107_().m_6834_(key);
        List<Object> parts = new ArrayList<>();
        Matcher m = FORMAT.matcher(format);
        int start = 0;
        int next = 0;
        while (m.find()) {
            // A stray % the pattern does not match, as in "50% off %s", stays in the text here,
            // where Minecraft rejects the format and shows the translated string unsubstituted.
            parts.add(format.substring(start, m.start()));
            start = m.end();
            if ("%".equals(m.group(2))) {
                parts.add("%");
                continue;
            }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (!"s".equals(m.group(2)) || index < 0 || index >= args.length) {
                return consumer.m_7164_(merged, format);
            }
            parts.add(args[index] instanceof Component c ? c : String.valueOf(args[index]));
        }
        parts.add(format.substring(start));
        Optional<T> result = Optional.empty();
        for (int i = 0; result.isEmpty() && i < parts.size(); i++) {
            result = parts.get(i) instanceof Component c ? c.m_7451_(consumer, merged) : consumer.m_7164_(merged, (String) parts.get(i));
        }
        return result;
    }

    @Override
    public String toString() {
        // Returns the plain text, where Minecraft's toString gives a debug form such as
        // literal{hi} with siblings and style.
        return getString();
    }
}
