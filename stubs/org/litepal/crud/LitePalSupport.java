// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), written for this project; the
// work is done by the LitePal replacement beside it.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The row id, set by save() and by LitePal.findAll. */
    public long baseObjId;

    public boolean save() {
        return LitePal.save(this);
    }
}
