// Stand-in for Champions 2.x: the affix settings read by other mods.
package top.theillusivec4.champions.common.config;

/**
 * Fixed values in this stub; Champions fills these fields from its config file.
 */
public class ChampionsConfig {
    public static double dampenedDamageReduction = 0.5;
    public static double paralyzingChance = 0.2;
    public static double reflectiveLifesteal = 0.35;
}
