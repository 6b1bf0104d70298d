// Stand-in for Minecraft 1.20.1: which attributes each entity kind has; Forge's modification event adds to them.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    private static final Map<EntityType<?>, List<Attribute>> ADDED = new HashMap<>();

    public static List<Attribute> m_22297_(EntityType<?> type) {
        // Every type gets these same six here, unlike the game's per-type sets.
        List<Attribute> list = new ArrayList<>(List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_,
                Attributes.f_22283_, Attributes.f_22284_, Attributes.f_22285_));
        list.addAll(ADDED.getOrDefault(type, List.of()));
        return list;
    }

    public static void add(EntityType<?> type, Attribute attribute) {
        ADDED.computeIfAbsent(type, t -> new ArrayList<>()).add(attribute);
    }
}
