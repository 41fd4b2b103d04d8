/*
 * DeviceConnFactoryManager's reader stores one of these in commandType when the first recognised
 * probe reply arrives.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util;

/**
 * Command set the connected printer answered to: ESC/POS, TSPL (label) or CPCL.
 */
public enum PrinterCommand {
    ESC, TSC, CPCL
}
