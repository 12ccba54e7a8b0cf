/*
 * Checks Brazilian CPF and CNPJ numbers by rebuilding their two mod-11 check digits from the
 * leading digits and comparing the rebuilt string with the input, and matches card-expiry text
 * against MM/YY or MM/YYYY.
 */
package com.brarozo.toolkit.format;

public class DocumentValidator {
    private static final int cpfWeights[] = { 11, 10, 9, 8, 7, 6, 5, 4, 3, 2 };
    private static final int cnpjWeights[] = { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };

    private static int computeCheckDigit(String document, int[] weights) {
        int sum = 0;

        // Weights align to the array's right end: a 9-digit CPF base starts at weight 10 and the
        // 10-digit one at 11, while a 12-digit CNPJ base starts at 5 and the 13-digit one at 6.
        for (int i = document.length() - 1; i >= 0; --i) {
            int digit = Integer.parseInt(document.substring(i, i + 1));
            sum += digit * weights[weights.length - document.length() + i];
        }

        int residue = sum % 11;

        // Residues 0 and 1 give 11 or 10, which both become 0; e.g. a sum of 101 leaves 2, giving
        // 9.
        int lastDigit = 11 - residue;

        if (lastDigit > 9) {
            lastDigit = 0;
        }

        return lastDigit;
    }

    public static boolean isValidCpf(String cpf) {
        if (cpf == null || cpf.length() != 11) {
            return false;
        }

        Integer firstCheckDigit = computeCheckDigit(cpf.substring(0, 9), cpfWeights);
        Integer secondCheckDigit = computeCheckDigit(cpf.substring(0, 9) + firstCheckDigit, cpfWeights);
        String finalCpf = cpf.substring(0, 9) + firstCheckDigit.toString() + secondCheckDigit.toString();

        return cpf.equals(finalCpf);
    }

    public static boolean isValidCnpj(String cnpj) {
        if (cnpj == null || cnpj.length() != 14) {
            return false;
        }

        Integer firstCheckDigit = computeCheckDigit(cnpj.substring(0, 12), cnpjWeights);
        Integer secondCheckDigit = computeCheckDigit(cnpj.substring(0, 12) + firstCheckDigit, cnpjWeights);
        String finalCnpj = cnpj.substring(0, 12) + firstCheckDigit.toString() + secondCheckDigit.toString();

        return cnpj.equals(finalCnpj);
    }

    public static boolean isValidExpiry(String expiry) {
        return expiry.matches("^(0[1-9]|1[0-2])\\/{1}?([0-9]{4}|[0-9]{2})$");
    }
}
