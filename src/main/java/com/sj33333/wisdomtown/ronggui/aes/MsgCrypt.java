/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.sj33333.wisdomtown.ronggui.aes;

public class MsgCrypt {
}
