package com.syleto.common.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import h4.a_2;

import java.io.InputStream;

/**
 * Adds a model loader to Glide's registry. All other configuration is left to a_2.
 */
public class CustomGlideModule extends a_2 {

    @Override
    public void registerComponents(Context context,
                                   Glide glide, Registry registry) {
        // Let Glide load this model type as an InputStream
        registry.a(sa.h_2.class, InputStream.class, new w4.a_2.a_3());
    }
}
