/*
 * Holds one e-money entry built in code through its seven-argument constructor: a type code,
 * display texts, a picture link, a contract id and a list of product prices. Every field can be
 * read and replaced through plain getters and setters, and no value is checked or copied.
 */
package com.fenritec.api.response;

import java.util.List;

public class EmoneyResponse {

    private int type;
    private String description;
    private String category;
    private String nameTitle;
    private String pictureUrl;
    private List<EmoneyProductPrices> productPrices;
    private int contractId;

    /**
     * The argument order differs from the field order: nameTitle and pictureUrl come second and
     * third, before description and category. Because these are all Strings, two of them swapped
     * at a call site still compile.
     */
    public EmoneyResponse (int type, String nameTitle, String pictureUrl, String description,
                           String category, List<EmoneyProductPrices> productPrices, int contractId) {
        this.type = type;
        this.description = description;
        this.category = category;
        this.nameTitle = nameTitle;
        this.pictureUrl = pictureUrl;
        // The caller's list is stored as given, so later changes to that list show up through
        // getProductPrices.
        this.productPrices = productPrices;
        this.contractId = contractId;
    }

    public String getCategory () {
        return category;
    }

    public int getContractId () {
        return contractId;
    }

    public String getDescription () {
        return description;
    }

    public String getNameTitle () {
        return nameTitle;
    }

    public String getPictureUrl () {
        return pictureUrl;
    }

    public List<EmoneyProductPrices> getProductPrices () {
        return productPrices;
    }

    public int getType () {
        return type;
    }

    public void setCategory (String category) {
        this.category = category;
    }

    public void setContractId (int contractId) {
        this.contractId = contractId;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public void setNameTitle (String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public void setPictureUrl (String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setProductPrices (List<EmoneyProductPrices> productPrices) {
        this.productPrices = productPrices;
    }

    public void setType (int type) {
        this.type = type;
    }
}
