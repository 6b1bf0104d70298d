// Stand-in for JEI: the mod class; at client setup it builds the runtime and hands it to every @JeiPlugin class found in the mods' scan data.
package mezz.jei.forge;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.gui.bookmarks.BookmarkList;
import mezz.jei.gui.overlay.bookmarks.BookmarkOverlay;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.Type;

@Mod("jei")
public class JustEnoughItems {
    public static final BookmarkList BOOKMARKS = new BookmarkList();

    public JustEnoughItems() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::startRuntime);
    }

    private void startRuntime(FMLClientSetupEvent event) {
        BookmarkOverlay overlay = new BookmarkOverlay(BOOKMARKS);
        IJeiRuntime runtime = () -> overlay;
        Type annotation = Type.getType(JeiPlugin.class);
        for (ModFileScanData scan : ModList.get().getAllScanData()) {
            for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
                // Only onRuntimeAvailable is called here, while real JEI first calls each plugin's
                // registration methods.
                if (data.annotationType().equals(annotation)) {
                    try {
                        ((IModPlugin) Class.forName(data.memberName()).getDeclaredConstructor().newInstance()).onRuntimeAvailable(runtime);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("JEI plugin " + data.memberName(), e);
                    }
                }
            }
        }
    }
}
