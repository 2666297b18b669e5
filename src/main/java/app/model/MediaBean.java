package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable media record for a multi-type list adapter; two records count as the same item when
 * their filename and MIME type match.
 */
public class MediaBean implements Serializable, MultiItemEntity {
    /**
     * 视频ID
     */
    public int id;

    /**
     * 视频时长
     */
    public long duration;

    /**
     * 视频路径
     */
    public String filepath;

    /**
     * 视频文件名
     */
    public String filename;

    /**
     * 视频分辨率
     */
    public String resolution;

    /**
     * 视频mineType
     */
    public String mimeType;

    /**
     * 视频uri
     */
    public String uri;

    /**
     * 视频作者
     */
    public String author;

    public int count;

    /**
     * Returned by getItemType so that a multi-item adapter can choose a layout for each entry.
     */
    public int itemType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the exact MediaBean class and compares only filename and mimeType. Both
        // fields must be non-null on this object, or equals throws NullPointerException.
        if (o == null || MediaBean.class != o.getClass()) return false;
        MediaBean mediaBean = (MediaBean) o;
        return filename.equals(mediaBean.filename) && mimeType.equals(mediaBean.mimeType);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal beans share a hash code; id,
        // filepath and uri play no part.
        return Objects.hash(filename, mimeType);
    }

    @Override
    public String toString() {
        return "MediaBean{" +
                ", duration=" + duration +
                ", author='" + author + '\'' +
                ",resolution='" + resolution + '\'' +
                ", count='" + null + '\'' +
                ", filename='" + filename + '\'' +
                ", filepath='" + filepath + '\'' +
                ", uri='" + uri + '\'' +
                ", id=" + id +
                ", mimeType='" + mimeType + '\'' +
                '}';
    }
}
