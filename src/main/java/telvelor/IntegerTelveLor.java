/*
 * Loads ParcelFileDescriptor data for Integer models by passing the context and the loader that
 * factories.a returns for Uri models to its superclass. The nested factory builds a new instance
 * on each b call, and its a override has an empty body.
 */
package telvelor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import l6.c_2;
import l6.l_2;
import l6.m_2;
import l6.n_2;

public class IntegerTelveLor extends n_2<ParcelFileDescriptor> {

    public IntegerTelveLor(Context context, l_2<Uri, ParcelFileDescriptor> uriLoader) {
        super(context, uriLoader);
    }

    public static class IntegerTelveLorFactory implements m_2<Integer, ParcelFileDescriptor> {

        @Override
        public l_2<Integer, ParcelFileDescriptor> b(Context context, c_2 factories) {
            return new IntegerTelveLor(context, factories.a(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void a() {

        }
    }
}
