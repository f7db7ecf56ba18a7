package com.fenritec.api.model.filterModel;

/**
 * One selectable road-toll location: the label and description shown in the list, the name of
 * the additional-data field it answers (action type) and its position in the server's
 * select_values, as a string.
 */
public class AditionalDataRoadToll {
    private String name;
    private String description;
    private String actionType;
    private String index;

    public AditionalDataRoadToll() {
    }

    public String getActionType() {
        return actionType;
    }

    public String getDescription() {
        return description;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
