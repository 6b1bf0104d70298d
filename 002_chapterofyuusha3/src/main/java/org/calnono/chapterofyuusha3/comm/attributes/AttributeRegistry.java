/*
 * On the mod bus, adds the EXCESSIVE_TREATMENT attribute to every entity type offered by
 * EntityAttributeModificationEvent. The has check skips types that already carry it, so the
 * attribute is never added twice.
 */
package org.calnono.chapterofyuusha3.comm.attributes;

import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

@Mod.EventBusSubscriber(modid = ChapterOfYuusha3Core.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class AttributeRegistry {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeModificationEvent event)
    {
        event.getTypes().forEach(type -> {
            if (!event.has(type, Attributes.EXCESSIVE_TREATMENT.get()))
            {
                event.add(type, Attributes.EXCESSIVE_TREATMENT.get());
            }
        });
    }
}
