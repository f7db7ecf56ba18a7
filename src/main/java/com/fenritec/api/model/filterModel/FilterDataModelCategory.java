package com.fenritec.api.model.filterModel;

/**
 * One checked history category: its identifier (matched against the item's payment category, or
 * "SMS", "CREDIT_CARD", "ALL") and the label shown for it. Both stay null until set.
 */
public class FilterDataModelCategory {
    private String categoryId;
    private String categoryName;

    public FilterDataModelCategory() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
