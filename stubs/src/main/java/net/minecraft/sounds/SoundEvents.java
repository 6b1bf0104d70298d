// Stand-in for Minecraft 1.20.1: the vanilla sounds these mods play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11687_ = of("entity.arrow.shoot");
    public static final SoundEvent f_11669_ = of("block.fire.extinguish");
    public static final SoundEvent f_12493_ = of("block.enchantment_table.use");
    public static final SoundEvent f_12313_ = of("entity.enderman.teleport");
    public static final SoundEvent f_12314_ = of("entity.evoker.prepare_attack");

    /**
     * Builds each sound without adding it to the sound registry.
     */
    private static SoundEvent of(String id) {
        return new SoundEvent(new ResourceLocation(id));
    }
}
