// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.model.PhotoInfo; not served by any registry):
// one picked photo, a local file path (or an http URL the app puts in itself).
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
