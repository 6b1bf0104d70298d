// Stand-in for Minecraft 1.20.1: the attributes of one entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> f_22139_ = new HashMap<>();

    public AttributeMap(Iterable<Attribute> attributes) {
        attributes.forEach(a -> f_22139_.put(a, new AttributeInstance(a)));
    }

    public AttributeInstance m_22146_(Attribute attribute) {
        return f_22139_.get(attribute);
    }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = f_22139_.get(attribute);
        if (instance == null) {
            // A missing attribute throws here, while Minecraft first falls back to the entity's
            // attribute supplier.
            throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        }
        return instance.m_22135_();
    }

    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.asMap().forEach((attribute, list) -> {
            AttributeInstance instance = f_22139_.get(attribute);
            if (instance != null) {
                list.forEach(instance::m_22130_);
            }
        });
    }

    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = f_22139_.get(attribute);
            if (instance != null) {
                instance.m_22130_(modifier);
                instance.m_22118_(modifier);
            }
        });
    }
}
