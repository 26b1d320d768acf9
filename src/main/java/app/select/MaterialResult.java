package app.select;

import java.util.List;

/**
 * The items of one slot (a group) of the browser's server; a site category is one too.
 */
public class MaterialResult {
    public String groupName;
    public List<MaterialInfo> materialList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<MaterialInfo> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialInfo> materialList) {
        this.materialList = materialList;
    }
}
