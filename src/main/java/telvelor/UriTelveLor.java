/*
 * Loads ParcelFileDescriptor data for Uri models. The superclass receives the loader that
 * factories.a returns for l6.d_2 models. The b override passes the application's AssetManager and
 * the model string to f6.d_2, while c passes the context and Uri to e_2.
 */
package telvelor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import f6.e_2;

import l6.l_2;
import l6.m_2;
import l6.q_2;

public class UriTelveLor extends q_2<ParcelFileDescriptor> {

    public UriTelveLor(
            Context context, l_2<l6.d_2, ParcelFileDescriptor> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    public f6.c_2<ParcelFileDescriptor> b(
            Context context, String model) {
        // Uses the application context's assets rather than the given context directly.
        return new f6.d_2(context.getApplicationContext().getAssets(), model);
    }

    @Override
    public f6.c_2<ParcelFileDescriptor> c(Context context, Uri uri) {
        return new e_2(context, uri);
    }

    public static class UriTelveLorFactory implements m_2<Uri, ParcelFileDescriptor> {

        @Override
        public l_2<Uri, ParcelFileDescriptor> b(Context context, l6.c_2 factories) {
            return new UriTelveLor(context, factories.a(l6.d_2.class, ParcelFileDescriptor.class));
        }

        @Override
        public void a() {

        }
    }
}
