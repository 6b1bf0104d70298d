// Stand-in for Jade: the registered client tooltip providers.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IWailaClientRegistration;

public class WailaClientRegistration implements IWailaClientRegistration {
    public static final WailaClientRegistration INSTANCE = new WailaClientRegistration();
    public final List<Map.Entry<Class<?>, IEntityComponentProvider>> entityProviders = new ArrayList<>();
    public final List<Map.Entry<Class<?>, IBlockComponentProvider>> blockProviders = new ArrayList<>();

    @Override
    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass) {
        // Providers stay in registration order with no priority, while Jade orders them by
        // priority.
        entityProviders.add(Map.entry(entityClass, provider));
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        blockProviders.add(Map.entry(blockClass, provider));
    }
}
