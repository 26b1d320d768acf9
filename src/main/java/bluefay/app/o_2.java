package bluefay.app;

public class o_2 {
}
