/*
 * Loads ParcelFileDescriptor data for File models by passing to its superclass the loader that
 * factories.a returns for Uri models. The nested factory builds a new instance on each b call, and
 * its a override has an empty body.
 */
package telvelor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

import l6.b_2;
import l6.c_2;
import l6.l_2;
import l6.m_2;

public class FileTelveLor extends b_2<ParcelFileDescriptor> {
    public FileTelveLor(l_2<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }

    public static class FileTelveLorFactory implements m_2<File, ParcelFileDescriptor> {

        @Override
        public l_2<File, ParcelFileDescriptor> b(Context context, c_2 factories) {
            return new FileTelveLor(factories.a(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void a() {

        }
    }
}
