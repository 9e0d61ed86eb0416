/*
 * Five constant printer connection styles, with no fields or behaviour.
 */
package com.AlraRio;

public enum PrinterStyle {
    USB, RFID_USB, GBGM_USB, GJB_USB, RFID_NET
}
