// Stand-in for Goety: a wand that casts focus spells.
package com.Polarice3.Goety.api.items.magic;

public interface IWand {
}
