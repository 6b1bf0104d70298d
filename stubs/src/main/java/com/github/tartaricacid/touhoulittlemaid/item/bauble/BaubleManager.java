// Stand-in for Touhou Little Maid: which item acts as which maid bauble.
package com.github.tartaricacid.touhoulittlemaid.item.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

public final class BaubleManager {
    private static final Map<Item, IMaidBauble> BAUBLES = new ConcurrentHashMap<>();

    public void bind(RegistryObject<Item> item, IMaidBauble bauble) {
        bind(item.get(), bauble);
    }

    public void bind(Item item, IMaidBauble bauble) {
        BAUBLES.put(item, bauble);
    }

    public static IMaidBauble getBauble(ItemStack stack) {
        return stack.m_41619_() ? null : BAUBLES.get(stack.m_41720_());
    }
}
