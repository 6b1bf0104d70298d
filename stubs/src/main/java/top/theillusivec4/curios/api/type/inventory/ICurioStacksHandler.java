// Stand-in for Curios 5.x: the stacks of one slot type, sized by its modifiers.
package top.theillusivec4.curios.api.type.inventory;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();

    List<Boolean> getRenders();

    int getSlots();

    String getIdentifier();

    Map<UUID, AttributeModifier> getModifiers();

    void addTransientModifier(AttributeModifier modifier);

    void removeModifier(UUID uuid);
}
