// Stand-in for Jade: the mod class; at client setup it loads every @WailaPlugin class found in the mods' scan data.
package snownee.jade;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.Type;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.impl.WailaClientRegistration;

@Mod("jade")
public class Jade {
    public Jade() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::loadPlugins);
    }

    private void loadPlugins(FMLClientSetupEvent event) {
        Type plugin = Type.getType(WailaPlugin.class);
        for (ModFileScanData scan : ModList.get().getAllScanData()) {
            for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
                if (data.annotationType().equals(plugin)) {
                    try {
                        IWailaPlugin instance = (IWailaPlugin) Class.forName(data.memberName()).getDeclaredConstructor().newInstance();
                        // Common registrations go to an object that records nothing, so only
                        // client providers are kept, unlike Jade, which stores both.
                        instance.register(new IWailaCommonRegistration() {});
                        instance.registerClient(WailaClientRegistration.INSTANCE);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Jade plugin " + data.memberName(), e);
                    }
                }
            }
        }
    }
}
