// Stand-in for the Play Services client's settings shared by every client of one API client.
package unnamed;

import android.accounts.Account;

public final class ClientSettings {
    public final Account account;
    public final String clientName;

    public ClientSettings(Account account, String clientName) {
        this.account = account;
        this.clientName = clientName;
    }
}
