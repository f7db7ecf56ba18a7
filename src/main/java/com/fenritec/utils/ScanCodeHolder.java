/*
 * Mutable holder for the latest scan: the scanned code, a product type and two API responses, each
 * set independently by callers. Before any setter runs, the code is an empty string, the product
 * type is 0, the ScanResponse is a fresh instance and the ProcessQrResponse is null.
 */
package com.fenritec.utils;

import com.fenritec.api.response.ProcessQrResponse;
import com.fenritec.api.response.ScanResponse;

public class ScanCodeHolder {

    private int productType;
    private String scanCode = "";
    private ScanResponse scanResponse = new ScanResponse();
    private ProcessQrResponse scanUnivResponse;

    public int getProductType() {
        return productType;
    }

    public String getScanCode() {
        return scanCode;
    }

    public ScanResponse getScanResponse() {
        return scanResponse;
    }

    public ProcessQrResponse getUnivScanResponse() {
        return scanUnivResponse;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setScanResponse(ScanResponse scanResponse) {
        this.scanResponse = scanResponse;
    }

    public void setUnivScanResponse(ProcessQrResponse scanUnivResponse) {
        this.scanUnivResponse = scanUnivResponse;
    }

    public void updateScanCode(String scanCode) {
        this.scanCode = scanCode;
    }
}
