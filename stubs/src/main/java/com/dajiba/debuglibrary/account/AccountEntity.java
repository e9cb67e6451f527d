// Stands in for the private debug tool's AccountEntity: the saved test accounts.
package com.dajiba.debuglibrary.account;

public class AccountEntity {

    public static class Data {
        public String account;
        public String password;

        public Data(String account, String password) {
            this.account = account;
            this.password = password;
        }
    }
}
