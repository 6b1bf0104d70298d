/*
 * Takes over armorpointspp's health bar: the injected render always cancels HealthComponent's own
 * body, then either draws a text readout when max health is above the configured threshold or
 * redraws the heart row itself. Heart drawing picks a texture sheet from active Goety or Cataclysm
 * effects, then walks up to ten slots. The target's blink, damage timing and displayed-health
 * fields carry state from one frame to the next. Every path that passes the profiler push ends
 * through popReturn.
 */
package org.calnono.chapterofyuusha3.mixin.armorpointspp;

import com.Polarice3.Goety.Goety;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.github.L_Ender.cataclysm.init.ModEffect;

import dev.cheos.armorpointspp.core.FrostbiteStyle;
import dev.cheos.armorpointspp.core.IRenderComponent;
import dev.cheos.armorpointspp.core.RenderContext;
import dev.cheos.armorpointspp.core.RenderableText;
import dev.cheos.armorpointspp.core.adapter.IConfig;
import dev.cheos.armorpointspp.core.render.HealthComponent;
import dev.cheos.armorpointspp.core.texture.ITextureSheet;
import dev.cheos.armorpointspp.impl.MobEffectImpl;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;

import org.calnono.chapterofyuusha3.comm.compat.armorpointspp.CataclysmHeartTextureSheet;
import org.calnono.chapterofyuusha3.comm.compat.armorpointspp.CustomHeartTextureSheet;
import org.calnono.chapterofyuusha3.config.armorpointspp.ArmorpointsppConfig;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 血量上限大于阈值时，armorpointspp的生命值改为以文本渲染
 * 同时为Goety与Cataclysm的部分效果添加自定义爱心纹理支持
 */
@Mixin(value = HealthComponent.class)
public abstract class HealthComponentMixin implements IRenderComponent {

    /**
     * Texture shared by the three Goety effect sheets.
     */
    @Unique
    private static final ResourceLocation CUSTOM_HEARTS = Goety.location("textures/gui/custom_hearts.png");

    /**
     * Cataclysm texture, used only by the sheet at index 3.
     */
    @Unique
    private static final ResourceLocation EFFECT_HEART = new ResourceLocation("cataclysm", "textures/gui/effect_heart.png");

    /**
     * Built once when the class loads; indices 0 to 2 take offsets 52, 70 and 34, the same values
     * render stores in customHeartOffset for CURSED, ACID_VENOM and SPASMS, so the absorption blit
     * matches its sheet.
     */
    @Unique
    private static final CustomHeartTextureSheet[] EFFECT_SHEETS = new CustomHeartTextureSheet[4];
    static {
        EFFECT_SHEETS[0] = new CustomHeartTextureSheet(CUSTOM_HEARTS, 52);
        EFFECT_SHEETS[1] = new CustomHeartTextureSheet(CUSTOM_HEARTS, 70);
        EFFECT_SHEETS[2] = new CustomHeartTextureSheet(CUSTOM_HEARTS, 34);
        // The Cataclysm sheet starts at 0, and render leaves customHeartOffset at 0 for it.
        EFFECT_SHEETS[3] = new CataclysmHeartTextureSheet(EFFECT_HEART, 0);
    }

    @Shadow(remap = false)
    private int lastGuiTicks;

    @Shadow(remap = false)
    private long healthBlinkTime;

    @Shadow(remap = false)
    private int lastHealth;

    @Shadow(remap = false)
    private long lastHealthTime;

    @Shadow(remap = false)
    private int displayHealth;

    @Shadow(remap = false)
    private @Final Random random;

    /**
     * Receives each drawn heart's y, including jitter and regen lift, for slots 0 up to max.
     */
    @Shadow(remap = false)
    private int[] lastHeartY;

    @Inject(method = "render", at = @At("HEAD"), remap = false, cancellable = true)
    public void render(RenderContext ctx, CallbackInfoReturnable<Boolean> ci) {
        // Cancelled first so the target's body never runs; every exit below sets the Boolean
        // result instead.
        ci.cancel();
        // Returns false without touching the profiler when the HUD is off or health is disabled or
        // hidden.
        if (!ctx.shouldRender() || !ctx.config.bool(IConfig.BooleanOption.HEALTH_ENABLE) || ctx.config.bool(IConfig.BooleanOption.HEALTH_HIDDEN)) {
            ci.setReturnValue(false);
            return;
        }
        ctx.profiler.push("health");

        // Only strictly above the threshold are hearts replaced by text; max health equal to it
        // still draws hearts.
        if (ctx.data.maxHealth() > ArmorpointsppConfig.armorpointsppHealthMaxEnabled) {
            ci.setReturnValue(cy3$renderText(ctx));
            return;
        }

        boolean useCustomHearts = false;
        int customHeartOffset = 0;
        CustomHeartTextureSheet customSheet = null;
        // Checked in this order, so with several effects only the first match picks the sheet;
        // with none, customSheet stays null.
        if (ctx.data.isEffectActive(MobEffectImpl.of(GoetyEffects.CURSED.get()))) {
            customSheet = EFFECT_SHEETS[0];
            useCustomHearts = true;
            customHeartOffset = 52;
        } else if (ctx.data.isEffectActive(MobEffectImpl.of(GoetyEffects.ACID_VENOM.get()))) {
            customSheet = EFFECT_SHEETS[1];
            useCustomHearts = true;
            customHeartOffset = 70;
        } else if (ctx.data.isEffectActive(MobEffectImpl.of(GoetyEffects.SPASMS.get()))) {
            customSheet = EFFECT_SHEETS[2];
            useCustomHearts = true;
            customHeartOffset = 34;
        } else if (ctx.data.isEffectActive(MobEffectImpl.of(ModEffect.EFFECTABYSSAL_BURN.get()))
                || ctx.data.isEffectActive(MobEffectImpl.of(ModEffect.EFFECTABYSSAL_CURSE.get()))) {
            customSheet = EFFECT_SHEETS[3];
            useCustomHearts = true;
        }

        ITextureSheet tex = customSheet != null ? customSheet : ITextureSheet.currentSheet(ctx);
        tex.bind(ctx);

        // context
        boolean frozen = ctx.data.isFullyFrozen();
        // The spectrum:divinity effect also switches to hardcore hearts.
        boolean hardcore = ctx.data.isHardcore() || ctx.data.isEffectActive("spectrum:divinity");
        boolean absorbOv = ctx.data.absorption() > 0 && ctx.config.bool(IConfig.BooleanOption.ABSORPTION_ENABLE)
                && ctx.config.bool(IConfig.BooleanOption.ABSORPTION_OVERLAY);
        int health = ctx.math.ceil(ctx.data.health());
        // Each stack holds 20 health and is capped at 10; health 45 gives 44/20 = 2, health 20
        // gives 0, and health 0 gives -1/20 = 0 because Java truncates toward zero.
        int heartStack = Math.min((health - 1) / 20, 10);
        lastGuiTicks = ctx.data.guiTicks();
        // Blinks only while the blink deadline lies ahead and never when frozen; (remaining/3)%2
        // toggles every three ticks, so 4 ticks left gives 1 (on) and 7 gives 2 (off).
        boolean blink = !frozen && healthBlinkTime > lastGuiTicks && (healthBlinkTime - lastGuiTicks) / 3L % 2L == 1L;
        // Under regeneration this index cycles 0 to 24, and only 0 to 9 match a slot, so one heart
        // is lifted for 10 of every 25 ticks.
        int regen = ctx.data.isEffectActive(ctx.data.effects().regeneration()) ? lastGuiTicks % 25 : -1;

        // Custom-sheet hearts always use NORMAL, so poison and wither styles never apply to them.
        ITextureSheet.HeartStyle style = useCustomHearts ? ITextureSheet.HeartStyle.NORMAL
                : (ctx.data.isEffectActive(ctx.data.effects().poison()) ? ITextureSheet.HeartStyle.POISON :
                (ctx.data.isEffectActive(ctx.data.effects().wither()) ? ITextureSheet.HeartStyle.WITHER : ITextureSheet.HeartStyle.NORMAL));

        // Only changes made while invulnerability time is running start a blink: a loss blinks for
        // 20 ticks, a gain for 10.
        if (health < lastHealth && ctx.data.invulnTime() > 0) {
            lastHealthTime = ctx.data.millis();
            healthBlinkTime = lastGuiTicks + 20;
        } else if (health > lastHealth && ctx.data.invulnTime() > 0) {
            lastHealthTime = ctx.data.millis();
            healthBlinkTime = lastGuiTicks + 10;
        }
        // displayHealth, which blinking hearts use, catches up once more than 1000 ms pass since
        // the last change or catch-up.
        if (ctx.data.millis() - lastHealthTime > 1000) {
            displayHealth = health;
            lastHealthTime = ctx.data.millis();
        }
        // Stored after the comparisons so the next frame compares against this frame's health.
        lastHealth = health;
        // Seeding from the tick keeps the low-health jitter identical for every frame of one tick
        // and different on the next.
        random.setSeed(lastGuiTicks * 312871L);

        // Highest slot index: the option forces all ten; otherwise half of max health, capped at
        // 10, minus one, so max health 20 gives 10 - 1 = 9 and 7 gives 4 - 1 = 3.
        int max = ctx.config.bool(IConfig.BooleanOption.HEALTH_BG_ALWAYS_SHOW_10) ? 9
                : (int) Math.min(10, (ctx.data.maxHealth() + 1) * 0.5F) - 1;

        // Draws from the rightmost slot leftwards, so each heart is painted after its right
        // neighbour.
        for (int i = max; i >= 0; i--) { // 0 -- 9
            int heartX = ctx.x + i * 8; // horizontal position
            int heartY = ctx.y; // vertical position
            // With heartStack 2, slot 0 stands for 41 and slot 9 for 59; health 45 fills slots 0
            // to 2, and slot 2, equal to health, gets the end-heart flag.
            int heartValue = i * 2 + heartStack * 20 + 1; // health value this heart represents

            // At 4 health or less each heart shifts down by 0 or 1 pixel.
            if (health <= 4) heartY += random.nextInt(2); // low hp randomize
            if (i == regen && !frozen) heartY -= 2; // regen offset

            lastHeartY[i] = heartY;

            tex.drawHeartBG(ctx, heartX, heartY, blink);

            // On stacks above the first, slots at or past health show the previous stack's layer
            // underneath.
            if (heartValue >= health && heartStack > 0) {
                tex.drawHeart(ctx, heartX, heartY, heartStack - 1, false, blink, hardcore, style);
            }

            // blinking after a health change
            if (blink && heartValue <= displayHealth) {
                // Uses the lagging displayHealth, so recently lost health keeps blinking until
                // displayHealth catches up.
                tex.drawHeart(ctx, heartX, heartY, heartStack, heartValue == displayHealth, true, hardcore, style);
            }

            if (heartValue <= health) {
                tex.drawHeart(ctx, heartX, heartY, heartStack, heartValue == health, false, hardcore, style);
            }

            // The overlay covers every slot up to health plus absorption, including slots that
            // already hold health.
            if (absorbOv && heartValue <= health + ctx.data.absorption()) {
                if (useCustomHearts) {
                    // Custom hearts blit a 9x9 cell of a 256x256 texture at u = customHeartOffset,
                    // plus 9 on the slot equal to health plus absorption, and at v = 9 when
                    // hardcore.
                    int absorbV = hardcore ? 9 : 0;
                    ctx.renderer.blit(ctx.poseStack, heartX, heartY, customHeartOffset + (heartValue == health + ctx.data.absorption() ? 9 : 0), absorbV, 9, 9, 256, 256);
                } else {
                    tex.drawAbsorbHeart(ctx, heartX, heartY, heartValue == health + ctx.data.absorption(), blink, hardcore);
                }
            }

            // Frostbite overlays are drawn only when frozen, with no absorption overlay and no
            // custom sheet.
            if (frozen && !absorbOv && !useCustomHearts) {
                switch ((FrostbiteStyle) ctx.config.enm(IConfig.EnumOption.FROSTBITE_STYLE)) {
                    case FULL:
                        if (heartValue <= health)
                            tex.drawOverlay(ctx, heartX, heartY, heartValue == health, hardcore, ITextureSheet.OverlaySprite.FROSTBITE_FULL);
                        break;
                    case OVERLAY:
                        if (heartValue <= health)
                            tex.drawOverlay(ctx, heartX, heartY, heartValue == health, hardcore, ITextureSheet.OverlaySprite.FROSTBITE);
                        break;
                    default:
                        // The default icon style marks only slots strictly below health, so the
                        // slot equal to health gets none.
                        if (heartValue < health)
                            tex.drawOverlay(ctx, heartX, heartY, false, hardcore, ITextureSheet.OverlaySprite.FROSTBITE_ICON);
                        break;
                }
            }

        }

        // Both this path and the text path close through popReturn after the profiler push.
        ci.setReturnValue(popReturn(ctx, true));
    }

    @Unique
    public boolean cy3$renderText(RenderContext ctx) {
        RenderableText text = new RenderableText("")
                .withShadow(ctx.config.bool(IConfig.BooleanOption.TEXT_SHADOW));

        // Frozen fraction as a rounded percent, so 0.456 becomes 46.
        int freeze = Math.round(100 * ctx.data.percentFrozen());
        int maxHp = ctx.math.ceil(ctx.data.maxHealth());
        int absorb = ctx.math.ceil(ctx.data.absorption());
        int health = ctx.math.ceil(ctx.data.health());

        // Color priority is fully frozen, then poison, then wither, then the normal heart color.
        int hpcol = ctx.data.isFullyFrozen()
                ? ctx.config.hex(IConfig.HexOption.TEXT_COLOR_FROSTBITE)
                : ctx.data.isEffectActive(ctx.data.effects().poison())
                ? ctx.config.hex(IConfig.HexOption.TEXT_COLOR_POISON)
                : ctx.data.isEffectActive(ctx.data.effects().wither())
                ? ctx.config.hex(IConfig.HexOption.TEXT_COLOR_WITHER)
                : ctx.config.hex(IConfig.HexOption.TEXT_COLOR_HEART);

        // Clamped so the readout never shows health above max; at full health only the single
        // number appears.
        if (health > maxHp) health = maxHp;

        text.append(new RenderableText(health).padRight(1).withColor(hpcol));
        if (health < maxHp) {
            text.append(new RenderableText("/").padRight(1)
                    .withColor(ctx.config.hex(IConfig.HexOption.TEXT_COLOR_SEPARATOR)));
            text.append(new RenderableText(maxHp).padRight(1).withColor(hpcol));
        }

        if (absorb > 0) {
            text.append(new RenderableText("+").padRight(1)
                    .withColor(ctx.config.hex(IConfig.HexOption.TEXT_COLOR_SEPARATOR)));
            text.append(new RenderableText(absorb).padRight(1)
                    .withColor(ctx.config.hex(IConfig.HexOption.TEXT_COLOR_ABSORPTION)));
        }

        if (freeze > 0 && ctx.config.bool(IConfig.BooleanOption.FROSTBITE_TEXT_ENABLE)) {
            text.append(new RenderableText(",").padRight(1)
                    .withColor(ctx.config.hex(IConfig.HexOption.TEXT_COLOR_SEPARATOR)));
            text.append(new RenderableText(freeze).padRight(1)
                    .withColor(ctx.config.hex(IConfig.HexOption.TEXT_COLOR_FROSTBITE)));
            text.append(new RenderableText("%").padRight(1)
                    .withColor(ctx.config.hex(IConfig.HexOption.TEXT_COLOR_SEPARATOR)));
        }

        // With the text config option on, alignment and position come from config; otherwise the
        // text is right-aligned at the component's x and half a pixel below its y.
        if (ctx.config.bool(IConfig.BooleanOption.HEALTH_TEXT_CONFIG_ENABLE)) {
            text.withAlignment(ctx.config.enm(IConfig.EnumOption.HEALTH_TEXT_ALIGNMENT))
                .render(ctx.poseStack, ctx.renderer, ctx.config.dec(IConfig.FloatOption.HEALTH_TEXT_X), ctx.config.dec(IConfig.FloatOption.HEALTH_TEXT_Y));
        } else text
                .withAlignment(RenderableText.Alignment.RIGHT)
                .render(ctx.poseStack, ctx.renderer, ctx.x, ctx.y + 0.5F);
        return popReturn(ctx, true);
    }
}
