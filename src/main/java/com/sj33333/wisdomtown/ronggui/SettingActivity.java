package com.sj33333.wisdomtown.ronggui;

import android.support.v7.app.AppCompatActivity;

/** A plain screen with its title; no line of the app says what it holds. */
public class SettingActivity extends AppCompatActivity {
}
