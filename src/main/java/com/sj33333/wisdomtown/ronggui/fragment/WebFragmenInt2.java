package com.sj33333.wisdomtown.ronggui.fragment;

/** The web page of a news item (WebActivityShow0); it behaves as WebFragment. */
public class WebFragmenInt2 extends WebFragment {
}
