package app.download2;

public abstract class DownloadListener2 {

    public abstract void onProgress(t00.a_2 task, int soFarBytes, int totalBytes);

    public abstract void onPending(t00.a_2 task, int soFarBytes, int totalBytes);

    public abstract void onPaused(t00.a_2 task, int soFarBytes, int totalBytes);

    public abstract void onError(t00.a_2 task, Throwable e);

    public abstract void onCompleted(t00.a_2 task);

    public void onStarted(t00.a_2 task) {
    }

    public abstract void onWarn(t00.a_2 task);
}
