// Stand-in for the Firebase Realtime Database's read listener under its obfuscated name:
// a(error) when the read fails, b(snapshot) with the data.
package d8;

public interface g_2 {
    void a(a_2 error);

    void b(com.google.firebase.database.a_2 snapshot);
}
