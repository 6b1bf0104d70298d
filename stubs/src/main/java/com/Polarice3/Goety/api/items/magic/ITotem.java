// Stand-in for Goety: an item that stores souls.
package com.Polarice3.Goety.api.items.magic;

public interface ITotem {
    String SOULS_AMOUNT = "Souls";
    int MAX_SOULS = 10000;
}
