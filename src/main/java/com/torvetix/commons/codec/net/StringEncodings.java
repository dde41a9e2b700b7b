/*
 * Package-private charset name constants for US-ASCII and UTF-8, usable as encoding arguments.
 */
package com.torvetix.commons.codec.net;

interface StringEncodings {
    String US_ASCII = "US-ASCII";
    String UTF8 = "UTF-8";
}
