/*
 * Loads ParcelFileDescriptor data for String models by passing to its superclass the loader that
 * factories.a returns for Uri models. The nested factory builds a new instance on each b call, and
 * its a override has an empty body.
 */
package telvelor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import l6.c_2;
import l6.l_2;
import l6.m_2;
import l6.p_2;

public class StringTelveLor extends p_2<ParcelFileDescriptor> {
    public StringTelveLor(l_2<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }

    public static class StringTelveLorFactory implements m_2<String, ParcelFileDescriptor> {

        @Override
        public l_2<String, ParcelFileDescriptor> b(Context context, c_2 factories) {
            return new StringTelveLor(factories.a(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void a() {

        }
    }
}
