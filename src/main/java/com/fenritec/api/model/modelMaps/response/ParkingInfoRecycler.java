/*
 * Plain holder for a price and operating-hours text, with an optional English variant. Nothing is
 * annotated for JSON.
 */
package com.fenritec.api.model.modelMaps.response;

public class ParkingInfoRecycler {
    private double price;
    private String operationHours, operationHoursEn;

    public ParkingInfoRecycler() {
    }

    public String getOperationHours() {
        return operationHours;
    }

    /**
     * Returns operationHours whenever the English text is null or empty. For example, with
     * operationHoursEn "" and operationHours "08-20", the result is "08-20".
     */
    public String getOperationHoursEn() {
        if (operationHoursEn == null || operationHoursEn.isEmpty()) {
            return operationHours;
        }

        return operationHoursEn;
    }

    public double getPrice() {
        return price;
    }

    public void setOperationHours(String operationHours) {
        this.operationHours = operationHours;
    }

    public void setOperationHoursEn(String operationHoursEn) {
        this.operationHoursEn = operationHoursEn;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Leaves operationHoursEn null, so getOperationHoursEn returns operationHours.
     */
    public ParkingInfoRecycler(String operationHours, double price) {
        this.operationHours = operationHours;
        this.price = price;
    }
}
