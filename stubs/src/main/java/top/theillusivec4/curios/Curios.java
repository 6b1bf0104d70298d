// Stand-in for Curios 5.x: the mod class: registers its game event handler.
package top.theillusivec4.curios;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import top.theillusivec4.curios.common.event.CuriosEventHandler;

@Mod("curios")
public class Curios {
    public Curios() {
        MinecraftForge.EVENT_BUS.register(new CuriosEventHandler());
    }
}
