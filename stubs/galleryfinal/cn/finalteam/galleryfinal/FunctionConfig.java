// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.FunctionConfig; not served by any registry):
// what one pick allows: how many photos a multiple pick may hold and which ones start out ticked.
// The picker has no photo editor, so setEnableEdit changes nothing.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FunctionConfig {
    private final int mutiSelectMaxSize;
    private final List<PhotoInfo> selected;

    private FunctionConfig(Builder builder) {
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
        selected = builder.selected;
    }

    public int getMutiSelectMaxSize() {
        return mutiSelectMaxSize;
    }

    public List<PhotoInfo> getSelected() {
        return selected;
    }

    public static class Builder {
        private int mutiSelectMaxSize = 9;
        private List<PhotoInfo> selected = new ArrayList<PhotoInfo>();

        public Builder setMutiSelectMaxSize(int mutiSelectMaxSize) {
            this.mutiSelectMaxSize = mutiSelectMaxSize;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> selected) {
            this.selected = new ArrayList<PhotoInfo>();
            if (selected != null) {
                this.selected.addAll(selected);
            }
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
