// Stand-in for Forge: the container of a Java mod.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.fml.ModContainer;

public class FMLModContainer extends ModContainer {
    private Object modInstance;

    public FMLModContainer(String modId) {
        super(modId);
    }

    public Object getMod() {
        return modInstance;
    }

    public void setMod(Object modInstance) {
        this.modInstance = modInstance;
    }
}
