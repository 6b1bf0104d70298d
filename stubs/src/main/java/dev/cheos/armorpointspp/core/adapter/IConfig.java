// Stand-in for Armor Points++: its client options, each holding its current value.
package dev.cheos.armorpointspp.core.adapter;

import dev.cheos.armorpointspp.core.FrostbiteStyle;
import dev.cheos.armorpointspp.core.RenderableText;

/**
 * Options keep the defaults written here and read no config file, unlike Armor Points++; setting a
 * field changes it for every IConfig.
 */
public interface IConfig {
    default boolean bool(BooleanOption option) {
        return option.value;
    }

    default int hex(HexOption option) {
        return option.value;
    }

    @SuppressWarnings("unchecked")
    default <T extends Enum<T>> T enm(EnumOption option) {
        return (T) option.value;
    }

    default float dec(FloatOption option) {
        return option.value;
    }

    enum BooleanOption {
        HEALTH_ENABLE(true), HEALTH_HIDDEN(false), HEALTH_TEXT_ENABLE(true), HEALTH_TEXT_CONFIG_ENABLE(false), HEALTH_BG_ALWAYS_SHOW_10(false),
        ABSORPTION_ENABLE(true), ABSORPTION_OVERLAY(true), FROSTBITE_TEXT_ENABLE(true), TEXT_SHADOW(true);

        public boolean value;

        BooleanOption(boolean value) {
            this.value = value;
        }
    }

    enum HexOption {
        TEXT_COLOR_HEART(0xFF1313), TEXT_COLOR_POISON(0x739B00), TEXT_COLOR_WITHER(0x2B2B2B), TEXT_COLOR_FROSTBITE(0x8BB8F2),
        TEXT_COLOR_ABSORPTION(0xFFFF00), TEXT_COLOR_SEPARATOR(0x3F3F3F);

        public int value;

        HexOption(int value) {
            this.value = value;
        }
    }

    enum EnumOption {
        FROSTBITE_STYLE(FrostbiteStyle.ICON), HEALTH_TEXT_ALIGNMENT(RenderableText.Alignment.LEFT);

        public Enum<?> value;

        EnumOption(Enum<?> value) {
            this.value = value;
        }
    }

    enum FloatOption {
        HEALTH_TEXT_X(0.0F), HEALTH_TEXT_Y(0.0F);

        public float value;

        FloatOption(float value) {
            this.value = value;
        }
    }
}
