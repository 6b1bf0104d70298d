/*
 * Holds the mod's deferred attribute register with one entry, EXCESSIVE_TREATMENT. It is a ranged
 * attribute that defaults to 0 and is bounded to 0 through Integer.MAX_VALUE. register must be
 * given the mod event bus before registry events fire, otherwise RegistryObject.get() has nothing
 * to return.
 */
package org.calnono.chapterofyuusha3.comm.attributes;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

public class Attributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, ChapterOfYuusha3Core.MODID);

    // 过量治疗
    public static final RegistryObject<Attribute> EXCESSIVE_TREATMENT = ATTRIBUTES.register("excessive_treatment", () -> new RangedAttribute("attribute.name.excessive_treatment", 0, 0, Integer.MAX_VALUE));

    public static void register(IEventBus bus)
    {
        ATTRIBUTES.register(bus);
    }
}
