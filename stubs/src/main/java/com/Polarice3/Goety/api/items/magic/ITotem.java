// Stand-in for Goety: a totem that stores soul energy.
package com.Polarice3.Goety.api.items.magic;

public interface ITotem {
}
