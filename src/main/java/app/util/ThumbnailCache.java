/*
 * Process-wide static map from string keys to AddVideoUrlEvent values; the instance field stays
 * null.
 */
package app.util;

import androidx.collection.ArrayMap;

import app.model.AddVideoUrlEvent;

public final class ThumbnailCache {

	public final static ThumbnailCache instance = null;
   static 	public ArrayMap<String, AddVideoUrlEvent> thumbnailMap = new ArrayMap<>();
}
