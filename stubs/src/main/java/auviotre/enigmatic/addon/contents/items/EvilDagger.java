// Stand-in for Enigmatic Addons: the Evil Dagger, whose kills lay the evil curse (more attack damage) on its wielder.
package auviotre.enigmatic.addon.contents.items;

import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class EvilDagger extends SwordItem {
    private static final AttributeModifier EVIL_CURSE_MODIFIER = new AttributeModifier(UUID.fromString("5b9b3b4e-7d0c-4d8e-9a52-0d5c1f6a9e11"), "evil_curse", 2.0, AttributeModifier.Operation.ADDITION);

    public EvilDagger() {
        super(new Properties());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!target.m_6084_()) {
            attacker.getPersistentData().m_128379_("EvilCurseThreshold", true);
            EvilCursing(attacker);
        }
        return true;
    }

    public static void EvilCursing(LivingEntity entity) {
        if (entity.getPersistentData().m_128471_("EvilCurseThreshold")) {
            entity.m_21051_(Attributes.f_22281_).m_22125_(EVIL_CURSE_MODIFIER);
        }
    }
}
