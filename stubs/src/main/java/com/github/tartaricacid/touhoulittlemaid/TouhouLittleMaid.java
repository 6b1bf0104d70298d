// Stand-in for Touhou Little Maid: the mod class; registers the maid and binds add-ons' baubles at common setup.
package com.github.tartaricacid.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.api.ILittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.LittleMaidExtension;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.objectweb.asm.Type;

@Mod("touhou_little_maid")
public class TouhouLittleMaid {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.f_256939_, "touhou_little_maid");
    public static final RegistryObject<EntityType<EntityMaid>> MAID = ENTITIES.register("maid", () -> new EntityType<>(EntityMaid::new, 0.6F, 1.5F));
    public static final List<ILittleMaid> EXTENSIONS = new ArrayList<>();

    public TouhouLittleMaid() {
        ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
    }

    private void setup(FMLCommonSetupEvent event) {
        Type extension = Type.getType(LittleMaidExtension.class);
        for (ModFileScanData scan : ModList.get().getAllScanData()) {
            for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
                if (data.annotationType().equals(extension)) {
                    try {
                        EXTENSIONS.add((ILittleMaid) Class.forName(data.memberName()).getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        BaubleManager manager = new BaubleManager();
        EXTENSIONS.forEach(e -> e.bindMaidBauble(manager));
    }
}
