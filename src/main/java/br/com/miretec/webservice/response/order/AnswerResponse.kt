/*
 * Holds an answer's available options, its type and the chosen option, which may be null.
 */
package br.com.miretec.webservice.response.order

data class AnswerResponse(
        val options: List<OptionResponse>,
        val type: TypeResponse,
        val selectedOption: OptionResponse?
)
