// Stand-in for Goety: a servant with an owner, possibly itself owned.
package com.Polarice3.Goety.api.entities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public interface IOwned {
    LivingEntity getTrueOwner();

    default Entity getMasterOwner() {
        LivingEntity owner = getTrueOwner();
        return owner instanceof IOwned owned && owned.getMasterOwner() != null ? owned.getMasterOwner() : owner;
    }
}
