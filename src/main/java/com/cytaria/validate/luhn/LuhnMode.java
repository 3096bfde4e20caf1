/*
 * Enumerates three constants, NPITR, CREDITCARD and IMEI, chosen as a validation mode.
 */
package com.cytaria.validate.luhn;

public enum LuhnMode {
    NPITR,
    CREDITCARD,
    IMEI
}
