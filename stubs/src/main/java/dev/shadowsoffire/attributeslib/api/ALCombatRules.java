// Stand-in for Apothic Attributes (AttributesLib): armour and protection damage reduction, computed with BigDecimal.
package dev.shadowsoffire.attributeslib.api;

import java.math.BigDecimal;
import java.math.MathContext;

public class ALCombatRules {
    public static float getAValue(float damage) {
        return new BigDecimal(damage).min(new BigDecimal(20)).add(new BigDecimal(10)).floatValue();
    }

    public static float getProtDamageReduction(float protPoints) {
        return 1 - new BigDecimal(protPoints).multiply(new BigDecimal(0.025)).min(new BigDecimal(0.85)).floatValue();
    }

    public static float getArmorDamageReduction(float damage, float armor) {
        float a = getAValue(damage);
        if (armor <= 0) {
            return 1;
        }
        return new BigDecimal(a).divide(new BigDecimal(a + armor), MathContext.DECIMAL64).floatValue();
    }
}
