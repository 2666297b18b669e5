/*
 * Named group of media items with an optional selected item; groups are compared by name, ignoring
 * case.
 */
package app.model;

import java.util.List;

public class MediaGroup {
    public List<MediaBean> items;
    public String title;
    public String name;
    public MediaBean selected;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An argument that is not a MediaGroup raises ClassCastException, which is printed before
        // falling back to identity comparison; this object's name must be non-null.
        try {
            MediaGroup mediaGroup = (MediaGroup) obj;
            return name.equalsIgnoreCase(mediaGroup.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        if (name == null) {
            return 0;
        }
        int h = 0;
        // Each character is uppercased and then lowercased to match equalsIgnoreCase, so "Movies"
        // and "MOVIES" hash alike.
        for (int i = 0; i < name.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(name.charAt(i)));
        }
        return h;
    }
}
